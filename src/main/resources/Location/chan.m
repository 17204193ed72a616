function [X, Y] = chan(BS, R)
% CHAN  Locates a source in the plane by Chan's method (two-step weighted least squares).
%   [X, Y] = chan(BS, R): BS is N-by-2, row i the (x, y) of base station i, station 1 the
%   reference, N >= 4; R holds the N-1 range differences R(i-1) = |P - BS(i,:)| - |P - BS(1,:)|.
%   Text inputs, as the command line hands them, are read with str2num. Called with no output,
%   it prints X and Y.
narginchk(2, 2);
if ischar(BS), BS = str2num(BS); end
if ischar(R), R = str2num(R); end
N = size(BS, 1);
if size(BS, 2) ~= 2 || N < 4
    error('chan: BS must be N-by-2 with N >= 4 stations');
end
if numel(R) ~= N - 1
    error('chan: R must hold %d range differences, one for each station after the first', N - 1);
end
R = R(:);
K = sum(BS .^ 2, 2);
% Step 1: Ga * [x; y; r1] = h, r1 the distance to station 1, solved as if independent of x, y.
Ga = -[BS(2:N, 1) - BS(1, 1), BS(2:N, 2) - BS(1, 2), R];
h = 0.5 * (R .^ 2 - K(2:N) + K(1));
Q = 0.5 * (eye(N - 1) + ones(N - 1));
za = (Ga' / Q * Ga) \ (Ga' / Q * h);
% Weight again by the distances from that first estimate to stations 2..N.
B = diag(sqrt(sum((BS(2:N, :) - za(1:2)') .^ 2, 2)));
Psi = B * Q * B;
C = inv(Ga' / Psi * Ga);
za = C * (Ga' / Psi * h);
P = za(1:2);
% Step 2: use r1^2 = (x - x1)^2 + (y - y1)^2, unless the estimate sits on station 1's axes.
d1 = za(1:2) - BS(1, :)';
B2 = diag([d1; za(3)]);
Psi2 = 4 * B2 * C * B2;
if rcond(Psi2) > eps
    Ga2 = [1 0; 0 1; 1 1];
    h2 = [d1 .^ 2; za(3) ^ 2];
    z2 = (Ga2' / Psi2 * Ga2) \ (Ga2' / Psi2 * h2);
    P = sign(d1) .* sqrt(abs(z2)) + BS(1, :)';
end
X = P(1);
Y = P(2);
if nargout == 0
    fprintf('X = %.10g\nY = %.10g\n', X, Y);
end
end
